// Stand-in for the MMP messaging host (job I1) that app/download/MmpConnectTask reaches at messaging.server.example:5228;
// the JVM's hosts file stubs/server/hosts points that name at 127.0.0.1. It takes each connection's message as the app
// frames it (DataOutputStream.writeUTF of STX, Base64 of a 2-byte seed and the XML XOR-ed with the seed's LFSR, ETX),
// decodes it and prints the XML on its console.
package mmpreceiver;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MmpReceiver {
    public static final int PORT = 5228;

    /** The decoded messages, in the order they came. */
    public final List<String> received = new CopyOnWriteArrayList<>();
    private final ServerSocket socket;

    public MmpReceiver(int port) throws IOException {
        socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread accepting = new Thread(this::accept, "MMP receiver");
        accepting.setDaemon(true);
        accepting.start();
    }

    public static void main(String[] args) throws Exception {
        MmpReceiver receiver = new MmpReceiver(args.length > 0 ? Integer.parseInt(args[0]) : PORT);
        System.out.println("MMP receiver stand-in on 127.0.0.1:" + receiver.socket.getLocalPort());
        Thread.currentThread().join();
    }

    public void stop() throws IOException {
        socket.close();
    }

    private void accept() {
        while (!socket.isClosed()) {
            try (Socket client = socket.accept(); DataInputStream in = new DataInputStream(client.getInputStream())) {
                String xml = decode(in.readUTF());
                received.add(xml);
                System.out.println("MMP message: " + xml);
            } catch (IOException e) {
                if (!socket.isClosed()) {
                    System.out.println("MMP message not read: " + e);
                }
            }
        }
    }

    /** Undoes MmpRegistrationPost.encodeMessage. */
    static String decode(String framed) {
        byte[] in = Base64.getMimeDecoder().decode(framed.substring(1, framed.length() - 1));
        int lfg = ((in[0] & 0xFF) << 4) | (in[1] & 0x0F);
        byte[] xml = new byte[in.length - 2];
        for (int i = 0; i < xml.length; i++) {
            for (int j = 0; j < 8; j++) {
                int taps = lfg & 0x8E;
                lfg <<= 1;
                for (int bit = 128; bit > 1; bit >>= 1) {
                    if ((taps & bit) != 0) {
                        lfg ^= 1;
                    }
                }
            }
            lfg &= 0xFF;
            xml[i] = (byte) (in[i + 2] ^ lfg);
        }
        return new String(xml, StandardCharsets.UTF_8);
    }
}
