/*
 * Checks the reliable transfer end to end by launching the program in a child JVM and asserting on
 * its merged output and exit status, and also checks the sender's sliding window directly. run()
 * builds a java command on target/classes, sends stdout and stderr to a temp file, waits up to 60
 * seconds and stores the exit status in exitCode, which each test reads right after its run call.
 */
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import org.junit.Test;

public class ReliableTransferTest {
	/**
	 * Set only by run, so each check of it refers to the most recent run call.
	 */
	private int exitCode; // the exit status of the last run

	// run the program in a child JVM, as a user would, and return its output
	private String run(String... args) throws Exception {
		File out = File.createTempFile("run", ".log");
		out.deleteOnExit();
		String[] cmd = new String[args.length + 4];
		cmd[0] = System.getProperty("java.home") + "/bin/java";
		cmd[1] = "-cp";
		cmd[2] = "target/classes";
		cmd[3] = "ReliableTransfer";
		System.arraycopy(args, 0, cmd, 4, args.length);
		Process p = new ProcessBuilder(cmd).redirectErrorStream(true).redirectOutput(out).start();
		// A run that hangs is killed so the test fails instead of stalling the whole suite.
		if (!p.waitFor(60, TimeUnit.SECONDS)) {
			p.destroyForcibly();
			fail("the run did not end in time");
		}
		exitCode = p.exitValue();
		return new String(Files.readAllBytes(out.toPath()));
	}

	@Test
	public void defaultRunDeliversAllData() throws Exception {
		String out = run();
		assertEquals(0, exitCode);
		assertTrue(out.contains("*** The data sink has successfully received all data ***"));
		assertFalse(out.contains("SIMULATION STOPPED"));
	}

	@Test
	public void lossyConfigRunRetransmitsAndDeliversAllDataInOrder() throws Exception {
		String out = run("example.cfg");
		assertEquals(0, exitCode);
		assertTrue(out.contains("Config: windowSize=4"));
		assertFalse(out.contains("Config: #"));
		assertTrue(out.contains("dropped"));
		assertTrue(out.contains("*** reliable sender timeouts ***"));
		assertTrue(out.contains("reliable sender retransmitted"));
		// the full window blocks the sender until the first ACK arrives
		assertTrue(out.indexOf("sent Packet(5,") > out.indexOf("reliable sender receives"));
		assertTrue(out.contains("*** The data sink has successfully received all data ***"));
		assertFalse(out.contains("wrong data"));
		assertFalse(out.contains("SIMULATION STOPPED"));
	}

	@Test
	public void unreadableOrIncompleteConfigFails() throws Exception {
		assertTrue(run("no-such.cfg").contains("ReliableTransfer: ERROR: Cannot parse config-file no-such.cfg"));
		assertEquals(1, exitCode);
		File cfg = File.createTempFile("incomplete", ".cfg");
		cfg.deleteOnExit();
		// This config holds only two settings, and the run must still fail with the parse error
		// and exit status 1.
		Files.write(cfg.toPath(), "numDataChunks=5\nwindowSize=2\n".getBytes());
		assertTrue(run(cfg.getPath()).contains("ReliableTransfer: ERROR: Cannot parse config-file"));
		assertEquals(1, exitCode);
	}

	@Test
	public void onlyAnAckAtOrPastTheOldestUnackedPacketSlidesTheWindow() {
		// the only Timer of this JVM: no other test creates a sender here
		ReliableSender sender = new ReliableSender(new Channel("test channel"), 2, 1.0);
		sender.send(new Data(1));
		sender.send(new Data(2));
		assertTrue(sender.isBlocked());
		// With a window of 2, the two sends filled the window; ACK 0 is below the oldest unacked
		// seqNum 1, so it is ignored and the sender stays blocked, while ACK 1 removes packet 1
		// and acceptData unblocks it.
		sender.receive(new Packet(0, null));
		assertTrue(sender.isBlocked());
		sender.receive(new Packet(1, null));
		assertFalse(sender.isBlocked());
	}
}
