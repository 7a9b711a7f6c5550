public class Timer {
    private TimerListener listener;  //the thing which waits and start a timing event
    /**
     * Shared across instances, so a second Timer in the program throws.
     */
    private static Timer t = null;  // the only timer object allowed to exist
    private Event currentEvent;  //the pending timeout event of this timer

    // a constructor to initialize the instance variables
    Timer(TimerListener l) {
	if (t != null)
	    throw new RuntimeException("Can't create more than one timer");
	t = this;
	listener = l;
    }
    void start(double delay) {
	// Restarting cancels the pending timeout, so at most one is queued.
	if (currentEvent != null)
	    stop();
	currentEvent = new Event() {
		void invoke() {
		    fire(this);
		}
	    };
	Simulator.getInstance().addRelativeEvent(delay, currentEvent);
    }
    void stop() {
	if (currentEvent != null)
	    Simulator.getInstance().removeEvent(currentEvent);
	currentEvent = null;
    }
    private void fire(Event e) {
	if (e == currentEvent) { //only the currently pending event triggers a timeout
      // Cleared before notifying, so the listener may call start again.
      currentEvent = null;
	    listener.timeout(this);
	}
    }
}
