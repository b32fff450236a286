// Stand-in for the FTP server that receives the app's log uploads (job I2, app/download/FtpLogUploadTask): MockFtpServer's
// FakeFtpServer (served by Maven Central, test scope) on 127.0.0.1 with an in-memory file system, one account tes/logs
// whose home holds the folder "logs"; it prints each file stored on its console.
package logftp;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.mockftpserver.core.command.Command;
import org.mockftpserver.core.command.CommandNames;
import org.mockftpserver.core.session.Session;
import org.mockftpserver.fake.FakeFtpServer;
import org.mockftpserver.fake.UserAccount;
import org.mockftpserver.fake.command.StorCommandHandler;
import org.mockftpserver.fake.filesystem.DirectoryEntry;
import org.mockftpserver.fake.filesystem.FileEntry;
import org.mockftpserver.fake.filesystem.UnixFakeFileSystem;

public class LogFtpServer {
    public static final String USER = "tes";
    public static final String PASSWORD = "logs";
    public static final String FOLDER = "/logs";

    /** The stored files, in the order they came. */
    public final List<FileEntry> received = new CopyOnWriteArrayList<>();
    private final FakeFtpServer server = new FakeFtpServer() {
        {
            serverSocketFactory = port -> new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        }
    };

    public LogFtpServer(int port) {
        UnixFakeFileSystem files = new UnixFakeFileSystem();
        files.add(new DirectoryEntry(FOLDER));
        server.setFileSystem(files);
        server.addUserAccount(new UserAccount(USER, PASSWORD, "/"));
        server.setServerControlPort(port);
        server.setCommandHandler(CommandNames.STOR, new StorCommandHandler() {
            @Override
            protected void handle(Command command, Session session) {
                super.handle(command, session);
                FileEntry file = (FileEntry) getFileSystem().getEntry(getRealPath(session, command.getRequiredParameter(0)));
                received.add(file);
                System.out.println("FTP stored " + file.getPath() + " (" + file.getSize() + " bytes)");
            }
        });
        server.start();
        while (!server.isStarted()) {
            Thread.onSpinWait();
        }
    }

    public static void main(String[] args) throws Exception {
        LogFtpServer ftp = new LogFtpServer(args.length > 0 ? Integer.parseInt(args[0]) : 2121);
        System.out.println("FTP stand-in on 127.0.0.1:" + ftp.port() + ", user " + USER + "/" + PASSWORD + ", folder " + FOLDER.substring(1));
        Thread.currentThread().join();
    }

    public int port() {
        return server.getServerControlPort();
    }

    public void stop() {
        server.stop();
    }
}
