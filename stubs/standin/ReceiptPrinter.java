// Plain stand-in for a receipt printer (a device): keeps the bytes it receives and answers status queries.
package standin;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ReceiptPrinter implements Closeable {

    /** Answers to DLE EOT 2: bits 1 and 4 always set; 0x20 paper end, 0x04 cover open, 0x40 error. */
    public static final int NORMAL = 0x12, PAPER_OUT = 0x32, COVER_OPEN = 0x16, ERROR = 0x52;
    private static final byte[] ESC_STATUS_QUERY = {0x10, 0x04, 0x02};
    private static final byte[] TSC_STATUS_QUERY = {0x1b, '!', '?'};

    private final ByteArrayOutputStream received = new ByteArrayOutputStream();
    private final List<Closeable> open = new CopyOnWriteArrayList<>();
    private ServerSocket server;
    private volatile int status = NORMAL;
    private volatile boolean tscOnly;

    /** A printer that serves only the stream pairs given to serve. */
    public ReceiptPrinter() {
    }

    /** A network printer on 127.0.0.1 at port (0: any free port, see port()). */
    public ReceiptPrinter(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        open.add(server);
        new Thread(() -> {
            try {
                while (true) {
                    Socket socket = server.accept();
                    open.add(socket);
                    serve(socket.getInputStream(), socket.getOutputStream());
                }
            } catch (IOException closed) {
                // close() ends listening.
            }
        }).start();
    }

    public int port() {
        return server.getLocalPort();
    }

    /** Reads what the host sends on in (a socket, a pty end, a Bluetooth pipe) and answers on out. */
    public void serve(InputStream in, OutputStream out) {
        open.add(in);
        open.add(out);
        new Thread(() -> {
            byte[] last = new byte[3];
            try {
                for (int b; (b = in.read()) >= 0; ) {
                    received.write(b);
                    System.arraycopy(last, 1, last, 0, 2);
                    last[2] = (byte) b;
                    if (Arrays.equals(last, tscOnly ? TSC_STATUS_QUERY : ESC_STATUS_QUERY)) {
                        out.write(status);
                        out.flush();
                    }
                }
            } catch (IOException closed) {
                // The host or close() ended the connection.
            }
        }).start();
    }

    public byte[] received() {
        return received.toByteArray();
    }

    /** NORMAL, PAPER_OUT, COVER_OPEN or ERROR. */
    public void setStatus(int status) {
        this.status = status;
    }

    /** A label printer: answers only the TSC status query (ESC ! ?). */
    public void setTscOnly(boolean tscOnly) {
        this.tscOnly = tscOnly;
    }

    @Override
    public void close() {
        for (Closeable closeable : open) {
            try {
                closeable.close();
            } catch (IOException e) {
                // Closed either way.
            }
        }
    }
}
