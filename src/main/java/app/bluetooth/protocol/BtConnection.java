/*
 * Frames and exchanges packets over a single Bluetooth serial link. The socket is static, so all
 * instances share one link. CommandThread.connect opens it and sets input and output, which
 * readPacket and writePacket need before use. A packet is a five-byte header, whose third byte
 * holds the total size minus one, followed by data.
 */
package app.bluetooth.protocol;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

public class BtConnection {

    public static final UUID sppUuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    //Create an UUID object of the documented SPP address

    public BluetoothAdapter adapter;
    public String address = null;
    public static BluetoothSocket socket = null;
    public BluetoothDevice device;
    public volatile boolean connected;
    public OutputStream output;
    public InputStream input;

    public BtConnection(String address) {
        this.address = address;
        adapter = BluetoothAdapter.getDefaultAdapter();
    }

    /**
     * Returns the reply's command byte (index 4, signed), not a byte count. It returns 0 on end of
     * stream, a read error, or a packet larger than buffer. The size argument only caps the loop.
     */
    public int readPacket(byte[] buffer, int size) {
        int packetSize = 0;
        try {
            // Header: start, source, length, destination, command
            int cnt = input.read(buffer, 0, 5);
            if (cnt > 0) {
                // Example: a length byte of 6 gives packetSize 7, so two data bytes follow the
                // five-byte header.
                packetSize = (buffer[2] & 0xff) + 1;
                if (packetSize > buffer.length) {
                    return 0;
                }
                while ((cnt < packetSize) && (cnt <= size)) {
                    int n = input.read(buffer, cnt, packetSize - cnt);
                    if (n < 0) {
                        return 0;
                    }
                    cnt += n;
                }
                return buffer[4];
            }

        } catch (IOException e) {
            Log.e("BTConnect", "read failed: " + e.toString());
        } catch (Exception e) {
        }

        return 0;
    }

    /**
     * Builds 0xaa, 0, length, 0, cmd, then the data, where length is 4 plus the data size. A bare
     * command is five bytes with length 4. Only the low 8 bits of length are sent. Returns 1 once
     * written, otherwise 0.
     */
    public int writePacket(short cmd, byte data[]) {
        int packetSize = 4;
        if (data != null) {
            packetSize += data.length;
        }

        byte buffer[] = new byte[packetSize + 1];
        buffer[0] = (byte) 0xaa;
        buffer[1] = 0x00;
        buffer[2] = (byte) packetSize;
        buffer[3] = 0;
        buffer[4] = (byte) cmd;
        if (packetSize > 4) {
            System.arraycopy(data, 0, buffer, 5, data.length);
        }

        try {
            Thread.sleep(500);
            output.write(buffer);
            return 1;
        } catch (IOException e) {
            Log.e("BTConnect", "write failed: " + e.toString());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            Log.e("BTConnect", "write interrupted: " + e.toString());
        } catch (Exception e) {
            Log.e("BTConnect", "write failed: " + e.toString());
        }

        return 0;
    }

}
