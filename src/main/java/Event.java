// an abstract class for other packet event classes
abstract public class Event {
    private double time; //the time that an event should be invoked

	//a setter method to assign a value for the instance variable
    void setTime(double t) {
	time = t;
    }

	//a getter method to return the time of an event
    double getTime() {
	return time;
    }

	//subclass must override this method to define specifically the functionality
	//of each event
    abstract void invoke();
}
