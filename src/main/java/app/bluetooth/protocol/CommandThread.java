/*
 * Runs one worker thread that owns the serial link and serves requests from caller threads in
 * pairs. A caller puts one message on sendQueue and blocks on receiveQueue for exactly one reply,
 * so requests must come one at a time. The constructor starts the thread, which idles until
 * connect sets state to 2 (serving) or 4 (failed). Request kinds are 3 to ask for a value, 4 to
 * write a command with data, 6 to write an open operation, and 5 to close. Replies are Message2
 * kind 1 for success, ErrorMessage kind -1, or DataMessage kind 4.
 */
package app.bluetooth.protocol;

import android.bluetooth.BluetoothSocket;
import android.util.Log;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CommandThread extends Thread {

    /**
     * Set before sendOpenCommand; it becomes the second field of the operation text.
     */
    public String lockId = null;
    /**
     * Holds the text body of the last non-numeric reply parsed by requestValue.
     */
    public String lastResponse = null;
    public BtConnection connection = null;
    public MessageQueue sendQueue;
    public MessageQueue receiveQueue;
    /**
     * This is volatile because connect writes it on the caller's thread while run reads it on the
     * worker.
     */
    public volatile int state;

    public CommandThread(String address) {
        sendQueue = new MessageQueue();
        receiveQueue = new MessageQueue();
        // Insert a colon after every two characters to build the device address
        String parsed = address.replaceAll("(..)", "$1:");
        // A 12-character address yields six pairs, and the last pair also gets a colon, which this
        // substring removes.
        parsed = parsed.substring(0, parsed.length() - 1);
        connection = new BtConnection(parsed);
        this.start();

    }

    /**
     * Sends command as the message kind and subCommand as its code, then blocks for one reply. A
     * kind 1 reply gives 0, kind -1 gives -1, and any other kind leaves -5.
     */
    public final int sendCommand(int command, short subCommand, byte[] data) {
        // Operation status
        int status = -5;

        // For kind 4 the worker writes subCommand as the packet command. For kind 6 it writes a
        // fixed command and ignores subCommand.
        sendQueue.put(new DataMessage((int) command, subCommand, data));
        Message2 msgOut = receiveQueue.take();

        if (msgOut.kind == 1) {
            // Operation successfully executed
            status = 0;
            Log.i("DorneVex", "OP stat: " + msgOut.kind);
        } else if (msgOut.kind == -1) {
            // Operation failed
            status = -1;
            Log.i("DorneVex", "OP stat: " + ((ErrorMessage) msgOut).errorCode);
        }

        return status;
    }

    public int getStatus() {
        // Asks with command 87 and accepts only a reply whose command byte is 39; any other byte
        // is returned as is.
        return requestValue((short) 87, 39);
    }

    public int getVersion() {
        // Same exchange as getStatus, with command 99 and expected reply byte 48.
        return requestValue((short) 99, 48);
    }

    /**
     * Sends value as its decimal ASCII digits prefixed by their count, under packet command 83.
     * For example, 1234 becomes 4,'1','2','3','4', and -5 becomes 2,'-','5'.
     */
    public int sendNumber(int value) {
        // Connection state
        int status = 1;

        // Convert number to byte array
        String temp = "" + value;

        // Prepare data
        byte[] data = new byte[temp.length() + 1];
        data[0] = (byte) temp.length();
        try {
            System.arraycopy(temp.getBytes("UTF-8"), 0, data, 1, data[0]);
        } catch (UnsupportedEncodingException e) {

        }

        // Send command to be sent to cChip
        status = sendCommand(4, (short) 83, data);

        return status;
    }

    public int sendData(byte[] data) {
        // Kind 6 makes the worker send these bytes with its own fixed command and expect two
        // replies.
        return sendCommand(6, (short) 0, data);
    }

    /**
     * Sends value as a data-less command (kind 3) and waits for the raw reply. The reply's command
     * byte must equal cmd, or that byte is returned. A length byte of 6 means a 16-bit big-endian
     * number in bytes 5 and 6. Otherwise the data is text whose third space-separated word is
     * parsed. Worker errors return their code; anything else returns -1.
     */
    public final int requestValue(short value, int cmd) {

        sendQueue.put(new CommandMessage(3, value));
        Message2 msgOut = receiveQueue.take();
        if (msgOut.kind == 4) {
            DataMessage dataMsg = (DataMessage) msgOut;
            // An unexpected response code is returned as is
            if (dataMsg.code != cmd) {
                return dataMsg.code;
            }
            int status = 0;
            // Data successfully read
            if (dataMsg.payload[2] == 6) {
                // Example: bytes 0x01 and 0x2C give 1*256+44 = 300. The & 0xff keeps bytes above
                // 0x7F from reading negative.
                status = (dataMsg.payload[5] & 0xff) * 256 + (dataMsg.payload[6] & 0xff);
                Log.d("DorneVex", "data = " + status);
            } else {
                // The length byte counts the total minus one, so the data after the five-byte
                // header is that byte minus 4. A byte above 127 reads negative and is rejected
                // here, returning 0.
                int length = dataMsg.payload[2] - 4;
                if (length < 0 || length > dataMsg.payload.length - 5) {
                    Log.d("DorneVex", "error parsing version");
                    return status;
                }
                lastResponse = new String(dataMsg.payload, 5, length);

                // Example: the text "v 1 42" yields 42. Fewer than three words, or a non-number,
                // leaves 0.
                String parts[] = lastResponse.split(" ");
                try {
                    status = Integer.parseInt(parts[2]);
                } catch (Exception e) {
                    Log.d("DorneVex", "error parsing version");
                }
            }

            return status;
        }

        if (msgOut.kind == -1) {
            // A failed connection answers here through its error code.
            return ((ErrorMessage) msgOut).errorCode;
        }
        // Operation failed
        return -1;
    }

    /**
     * Builds the text OPEN;lockId; followed by the local time as yyyyMMddHHmmss and then suffix.
     * It hashes that text with the decoded tbdn bytes appended, using SHA-1. It sends "(" text ";"
     * 40 lowercase hex digits ")". The tbdn bytes enter only the digest, never the sent message.
     */
    public int sendOpenCommand(byte[] suffix, byte[] tbdnTemp) {
        // tbdnTemp must have even length and hold digits or uppercase A–F, two characters per
        // output byte.
        byte[] tbdn = new byte[tbdnTemp.length / 2];
        byte temp;

        // Decode the hex string into bytes
        for (int i = 0, j = 0; i < tbdnTemp.length; i += 2, j++) {
            temp = (tbdnTemp[i] >= '0' && tbdnTemp[i] <= '9' ? (byte) (tbdnTemp[i] - '0')
                    : (byte) (tbdnTemp[i] - 'A' + 10));
            // temp is a byte, so for "FF" 15*16 = 240 wraps to -16, and adding 15 gives -1, which
            // is the bit pattern 0xFF. The wrap keeps the low 8 bits right.
            temp *= 16;

            temp += (tbdnTemp[i + 1] >= '0' && tbdnTemp[i + 1] <= '9' ? (byte) (tbdnTemp[i + 1] - '0')
                    : (byte) (tbdnTemp[i + 1] - 'A' + 10));

            tbdn[j] = temp;
        }


        String operation;

        operation = new StringBuilder().append("OPEN;")
                .append(lockId).append(";")
                .append(new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date()))
                .append(new String(suffix)).toString();

        byte opBytes[] = new byte[operation.length() + tbdn.length];
        System.arraycopy(operation.getBytes(), 0, opBytes, 0, operation.length());
        System.arraycopy(tbdn, 0, opBytes, operation.length(), tbdn.length);

        String sha1 = null;

        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            digest.update(opBytes);
            byte[] messageDigest = digest.digest();

            String hex = new String("0123456789abcdef");
            StringBuffer ret = new StringBuffer();

            // A SHA-1 digest is 20 bytes, so this gives 40 characters, high nibble first. The >>>
            // and & 0xf keep the sign bits of negative bytes out of the index.
            for (int i = 0; i < 20; i++) {
                // Upper four bits
                ret.append(hex.charAt((messageDigest[i] >>> 4) & 0xf));

                // Lower four bits
                ret.append(hex.charAt(messageDigest[i] & 0xf));
            }

            sha1 = ret.toString();
        } catch (NoSuchAlgorithmException e) {

        }

        // Goes out through sendData, so the result is 0 on success and -1 on failure.
        return sendData(("(" + operation + ";" + sha1 + ")").getBytes());
    }

    /**
     * Reuses the shared static socket if it still reports connected; otherwise it opens and
     * connects a new one, then takes its streams. The result sets state to 2 (serve) or 4 (reject
     * the next request), which is what lets the idle worker move on. Call it after construction
     * and before any request.
     */
    public boolean connect() {
        BtConnection connection = this.connection;
        if (BtConnection.socket != null) {
            connection.connected = BtConnection.socket.isConnected();
        } else {
            connection.connected = false;
        }

        // Get a BluetoothSocket for a connection with the
        // given BluetoothDevice
        try {
            connection.device = connection.adapter.getRemoteDevice(connection.address);
            if (!connection.connected) {
                // Reflection opens an insecure RFCOMM socket straight to channel 1. Only if that
                // returns null is the SPP service record used instead.
                BtConnection.socket = (BluetoothSocket) connection.device.getClass()
                        .getMethod("createInsecureRfcommSocket", int.class).invoke(connection.device, 1);
                if (BtConnection.socket == null) {
                    BtConnection.socket = connection.device.createInsecureRfcommSocketToServiceRecord(BtConnection.sppUuid);
                }
                // Blocks until the link is up, or throws IOException, which leaves connected
                // false.
                BtConnection.socket.connect();
                connection.connected = true;
            }
            connection.input = BtConnection.socket.getInputStream();
            connection.output = BtConnection.socket.getOutputStream();
            connection.device.getName();

        } catch (IOException connectException) {

            Log.e("BTConnect", "BT Connection failed", connectException);
            try {
                if (BtConnection.socket != null) {
                    BtConnection.socket.close();
                }

            } catch (IOException closeException) {
                Log.e("BTConnect", "BT Close failed", closeException);
            }

        } catch (Exception e) {
            Log.e("BTConnect", "BT Connect error", e);
        }

        boolean connected = connection.connected;
        if (connected) {
            state = 2;
        } else {
            state = 4;
        }
        return connected;
    }

    /**
     * States: 0 idles, 2 serves requests, 3 closes, 4 rejects one request. A continue keeps the
     * loop going, but a break out of the outer switch reaches exit = 0 and ends the thread. So
     * only a close stops it.
     */
    @Override
    public void run() {
        int exit = 1;
        Message2 msgIn;
        DataMessage msgIn2;
        // One buffer is reused for every reply; each DataMessage copies it, so later reads do not
        // change earlier replies.
        byte data[] = new byte[128];
        // The state starts at 0 with the object; connect, on the caller's thread, may already have set it.
        while (exit != 0) {
            switch (state) {
                case 2:
                    // Read a message from the send queue
                    msgIn = sendQueue.take();
                    switch (msgIn.kind) {
                        // Mail command: pass the raw response back
                        case 3:
                            connection.writePacket(((CommandMessage) msgIn).command, null);
                            // readPacket returns the reply's command byte, not a length. That byte
                            // and the whole 128-byte buffer go back so requestValue can check and
                            // parse them.
                            int cnt = connection.readPacket(data, 128);
                            receiveQueue.put(new DataMessage(4, cnt, data));
                            Log.e("DorneVex", "rec MailCmd: " + cnt);
                            continue;

                        // Write operation
                        case 4:
                            msgIn2 = (DataMessage) msgIn;
                            cnt = connection.writePacket((short) msgIn2.code, msgIn2.payload);
                            if (cnt > 0) {
                                cnt = connection.readPacket(data, 128);
                                // Success needs a reply whose command byte is 33. A failed write
                                // or any other byte is answered with error -1.
                                if (cnt == 33) {
                                    receiveQueue.put(new Message2(1));
                                    continue;
                                }
                            }
                            receiveQueue.put(new ErrorMessage(-1, -1));
                            Log.e("DorneVex", "rec MailData: " + cnt);
                            break;

                        // Close request
                        case 5:
                            state = 3;
                            continue;

                        // Open operation: expects an acknowledge followed by a result packet
                        case 6:
                            msgIn2 = (DataMessage) msgIn;
                            // The fixed command 98 replaces the request code. The first reply must
                            // carry command byte 33 and the second 35, both read into the same
                            // buffer. Short-circuit evaluation stops at the first failing step, so
                            // the second read happens only after the first reply matched.
                            if (connection.writePacket((short) 98, msgIn2.payload) <= 0
                                    || connection.readPacket(data, 32) != 33
                                    || connection.readPacket(data, 32) != 35) {
                                receiveQueue.put(new ErrorMessage(-1, -1));
                                continue;
                            }
                            // data[5] is the first data byte of the second reply: zero means
                            // success, anything else gives error -2.
                            if (data[5] == 0) {
                                receiveQueue.put(new Message2(1));
                                continue;
                            }
                            receiveQueue.put(new ErrorMessage(-1, -2));
                            break;

                        default:
                            continue;
                    }
                    continue;
                case 3:
                    // Close connection
                    if (connection == null)
                    {
                        throw new NullPointerException();
                    }

                    try
                    {
                        if (BtConnection.socket != null)
                        {
                            // Clearing the static socket makes the next connect open a fresh link.
                            BtConnection.socket.close();
                            BtConnection.socket = null;
                        }
                    }
                    catch (Exception ignored)
                    {
                    }
                    connection.input = null;
                    connection.output = null;

                    // Dropping connection and breaking out ends the thread, so talking again needs
                    // a new CommandThread.
                    connection = null;
                    state = 0;
                    break;
                case 4:
                    // Connection failed: answer the next request with an error
                    msgIn = sendQueue.take();
                    state = 0;
                    receiveQueue.put(new ErrorMessage(-1, -4));
                    if (msgIn.kind != 5) {
                        continue;
                    }
                    break;
                default:
                    continue;
            }

            exit = 0;
        }

    }

}
