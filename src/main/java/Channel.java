import java.util.LinkedList;
import java.util.List;

//class Channel represents 1 way communication channel, which can only 1 sender, and 1 receiver
public class Channel {
    private String name; //the name string of the communication channel
    private double transmissionDelay; // the delay time the sender transmit a packet
    private double propagationDelay; // the delay time the receiver receives a packet
    private double dropProbability; // the probability that a package will be loss in the channel  
    private ChannelReceiver receiver; // the receiver object
    private List sendQueue; //a list to store the packet send from the sender object
    private List pipe; //a list to transmit the packet sent from sendQueue

    // a constructor to initialize the instance variables of this class
    Channel(String n) {
	name = n;
	transmissionDelay = 0;
	propagationDelay = 0;
	dropProbability = 0;
	receiver = null;
	sendQueue = new LinkedList();
	pipe = new LinkedList();
    }
    void setReceiver(ChannelReceiver r) {
	receiver = r;
    }
    void setTransmissionDelay(double d) {
	transmissionDelay = d;
    }
    void setPropagationDelay(double d) {
	propagationDelay = d;
    }
    void setDropProbability(double d) {
	dropProbability = d;
    }
    void send(Packet packet) {
	// The check comes before the add so that only a send into an empty queue starts a transmission
	// chain; while packets are queued, an earlier transmission event is already pending and will
	// reschedule itself.
	if (sendQueue.isEmpty())
	    // this is the only packet, start the processing
	    scheduleTransmission();
	sendQueue.add(packet);
    }

	// a subrountine to schedule transmitPacket event to be transmited
    private void scheduleTransmission() {
	Simulator.getInstance().addRelativeEvent(transmissionDelay,
								new Event() {
		void invoke() {
		    transmitPacket();
		}
	    });
    }

	//a subroutine that move the packet from sendQueue to the pipe
    private void transmitPacket() {
	pipe.add(sendQueue.remove(0));  // move the first object from the sendQueue to the pipe
	scheduleDelivery(); // schedule the transmission of packet in the pipe
	// Packets leave one per transmissionDelay, so the link is serialized; the chain ends when the
	// queue empties.
	if (!sendQueue.isEmpty())
	    // we have not finished sending, schedule the next transmission
	    scheduleTransmission();
    }

	// a subroutine to schedule deliverPacket event
    private void scheduleDelivery() {
	// Every packet gets the same propagationDelay and equal-time events run in insertion order, so
	// deliveries happen in pipe order and deliverPacket can always take the head.
	Simulator.getInstance().addRelativeEvent(propagationDelay,
								new Event() {
		void invoke() {
		    deliverPacket();
		}
	    });
    }

	//a subrontine that deliver the packet from the sender to the receiver
    private void deliverPacket() {
		// remove the first packet from the pipe
	Packet packet = (Packet)pipe.remove(0);
	// Math.random() is in [0,1), so 0 never drops and 1 always drops; the receiver must be set
	// before the first delivery.
	if (Math.random() >= dropProbability)
	    // only deliver if the packet was not dropped
	    receiver.receive(packet); //perform the actual transfer
	else
	    Simulator.getInstance().log("*** " + name + " dropped " + packet + " ***");							
    }
}
