// Host API stand-in.
package yesman.epicfight.api.animation;

public class AnimationPlayer {
    private float elapsedTime;

    public float getElapsedTime() { return elapsedTime; }
    public void setElapsedTime(float seconds) { elapsedTime = seconds; }
}
