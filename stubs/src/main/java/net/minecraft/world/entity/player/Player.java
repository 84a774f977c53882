// Host API stand-in.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final GameProfile profile;
    private final Abilities abilities = new Abilities();
    public boolean spectator;

    protected Player(Level level, GameProfile profile) {
        // A null type, so the box falls back to 0.6 by 1.8.
        super(null, level);
        this.profile = profile;
    }

    public GameProfile m_36316_() { return profile; }
    public Abilities m_150110_() { return abilities; }
    public boolean m_5833_() { return spectator; }
}
