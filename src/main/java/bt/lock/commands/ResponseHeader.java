package bt.lock.commands;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;

import se.dravavia.utforarapp.managers.bt.commonlock.LockException;
import timber.log.Timber;

/**
 * Fixed reply prefix: command id, status, battery word and six date bytes, optionally followed by
 * a 4-byte extra length.
 */
public class ResponseHeader {

	public int cmdId;
	public int statusCode;
	public Date time;
	public int extraLength;
	public int batteryLevel;
	public int badBatt = -1;
	public int lowBatt = -1;
	public boolean ignoreStatus = false;

	/**
	 * Creates a status of a response to a command sent to the lock.
	 *
	 * @param in Data input for reading the response to the command.
	 */
	public ResponseHeader(DataInputStream in) throws IOException {
		parse(in);
	}

	public void parse(DataInputStream in) throws IOException
	{
		this.cmdId = in.readShort();
		Timber.i("cmdId= %s", this.cmdId);
		this.statusCode = (short) in.readShort();
		Timber.i("statusCode= %s", this.statusCode);
        short level =  in.readShort();
		Timber.i("level= %s", level);
        // The top two bits of the level word are flags and the low 14 bits are the level. For
        // example, 0xC064 gives lowBatt 1, badBatt 1 and batteryLevel 100.
        this.badBatt = ( level >>> 14 & 0x01);
        this.lowBatt = ( level >>> 15 & 0x01);
        this.batteryLevel =  (level & 0x3FFF);
		Timber.i("batteryLevel= %s", this.batteryLevel);
		Timber.i("badBatt= %s", this.badBatt);
		Timber.i("lowBatt= %s", this.lowBatt);
		// The year byte is an offset from 2000. Months are 1-based on the wire, so m - 1 is passed
		// to Calendar.
		int y = in.read() + 2000;
		int m = in.read();
		int d = in.read();
		int h = in.read();
		int min = in.read();
		int s = in.read();
		// Milliseconds come from Calendar.getInstance() and are kept, so time is not a whole
		// second.
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.YEAR, y);
		cal.set(Calendar.MONTH, m - 1);
		cal.set(Calendar.DAY_OF_MONTH, d);
		cal.set(Calendar.HOUR_OF_DAY, h);
		cal.set(Calendar.MINUTE, min);
		cal.set(Calendar.SECOND, s);
		this.time = cal.getTime();
		// The length is read only if bytes are already buffered. Otherwise extraLength keeps its
		// earlier value, which is 0 on the first parse.
		if (in.available() > 0) {
			this.extraLength = in.readInt();
		}
		// Command id 2 marks a frame to discard. Its body is skipped and the next header is parsed
		// in its place; a negative length aborts.
		if (cmdId == 2) {
			Timber.i("Skipping bad message.");
			if (this.extraLength < 0) {
				throw new IOException("Invalid message length: " + this.extraLength);
			}
			in.skipBytes(this.extraLength);

			// Tail-recursion to handle bad data in the stream.
			parse(in);
		}
	}

	/**
	 * Verifies that the lock has executed the command without failure.
	 *
	 * @throws LockException LockException
	 */
	public void checkStatus() throws LockException {
		if (this.ignoreStatus) {
			// With ignoreStatus set, any status is overwritten with 1, so later checks pass.
			if (this.statusCode != 1) {
				this.statusCode = 1;
			}
		}
		else if (this.statusCode != 1) {
			throw new LockException(this.statusCode);
		}
	}
}
