// an interface defines any timer object that can listen 
// a timeout event
public interface TimerListener {
    /**
     * Called when a timer's pending timeout fires; the timer is inactive by then.
     */
    public void timeout(Timer t);
}
