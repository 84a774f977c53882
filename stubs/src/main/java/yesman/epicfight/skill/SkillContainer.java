// Host API stand-in: one skill slot of a player.
package yesman.epicfight.skill;

public class SkillContainer {
    public record SyncPacket(SkillSlot slot, Skill skill, boolean toLocalPlayer) {}

    private final SkillSlot slot;
    private Skill skill;

    public SkillContainer(SkillSlot slot) { this.slot = slot; }
    public Skill getSkill() { return skill; }
    public void setSkill(Skill skill) { this.skill = skill; }
    public SyncPacket createSyncPacketToLocalPlayer() { return new SyncPacket(slot, skill, true); }
    public SyncPacket createSyncPacketToRemotePlayer() { return new SyncPacket(slot, skill, false); }
}
