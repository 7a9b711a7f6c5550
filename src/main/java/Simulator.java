import java.text.NumberFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;

public class Simulator {
    /**
     * Created eagerly; all components share this one clock and event queue.
     */
    private static Simulator instance = new Simulator();  //create the only one object of Simulator class reserved for the life of the entire program
    private double time;  //instance valuable to keep track the time elapsed
    private List eventQueue; // a queue-list to store the packet event send from senders
    private NumberFormat numFormat;  // a format object to define the format how the time is shown
    private boolean running;  // a boolean valuable indicate the simulation state
    private DataSource source; //the datasource object

// a constructor to initialize the instance variables
    private Simulator() {
	time = 0; 
	eventQueue = new LinkedList();		
	numFormat = NumberFormat.getInstance(Locale.US);
	numFormat.setMinimumFractionDigits(6);
	numFormat.setMaximumFractionDigits(6);
	numFormat.setGroupingUsed(false);  // no thousands separators in the displayed time
	running = false;
    }

	//a getter method to return the instance object

    static Simulator getInstance() {
	return instance;
    }

	// assign the dataSource object to the instance variable source
    void setDataSource(DataSource s) {
	source = s;
    }

  // print a message prefixed with the current simulation time
    void log(String s) {
	System.out.println(numFormat.format(time) + ": " + s);
    }

	// the method to adding pending time event to the event queue
    void addRelativeEvent(double t, Event e) {
	e.setTime(time+t);
	// insert the event in the right place based on timing 
	// the list is kept in sorted order
	ListIterator it = eventQueue.listIterator();
	while (it.hasNext()) {
	    // Strict > places a new event after existing ones with equal time, so simultaneous events
	    // run in insertion order. For example, a new 2.0 event in queue 1.0, 2.0, 3.0 lands before
	    // 3.0.
	    if (((Event)it.next()).getTime() > e.getTime()) {
			// Step back so add inserts before the later event; if none is later, the iterator is
			// at the end and the event is appended.
			it.previous();
			break;
	    }
	}
	it.add(e);
    }

	// remove one event from the event queue 
    void removeEvent(Event e) {
	// Removes by equality; an event no longer in the queue is a no-op.
	eventQueue.remove(e);
    }

	// return the time elapsed so far
    double currentTime() {
	return time;
    }

	// the subroutine to execute the simulation
    void run() {
	running = true;
	// run while we have an event to process or data to deliver
	// this will run forever if we never ack the data
	// note we have to call generate data before step.  If
	// the eventQueue is empty, we still could have data to deliver.
	while (running && (eventQueue.size() > 0 || source.canDeliverData())) {
	    source.generateData();
	    step();
	}
	// Events left over mean stop() ended the loop early.
	if (eventQueue.size() > 0)
	    getInstance().log("*** SIMULATION STOPPED ***");
	running = false;
    }

	// a method to stop the simulation
    void stop() {
	running = false;
    }

    // process a single event 
	// move the time elapsed to the first packet transmission event in the queue
    void step() {
		// if no event anymore in the queue, just skip the method
	if (eventQueue.size() == 0)
	    return;

		// assign the current event with the subsequent packet event in the queue
		// and remove this event from the queue
	Event nextEvent = (Event)eventQueue.remove(0);
	// The queue is sorted, so the head holds the earliest pending time.
	time = nextEvent.getTime();
	nextEvent.invoke();  //start the event
    }
}
