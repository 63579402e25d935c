package nethome.servlet;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

/**
 * Stand-in for the server's library service (the request named nethome.servlet.NethomeLibrary),
 * which cannot be had here. A small HTTP server on loopback that serves one folder: it reads the
 * serialized XML command (libdir, filters, subdir, cachefile), packs the files under
 * folder/libdir whose ending is in filters into a zip, and answers with the zip as a serialized
 * byte[]. Every other request name is not found. cachefile is read and ignored: it packs anew
 * each time.
 */
public class NethomeLibrary implements HttpHandler {
	public static final String NAME = "nethome.servlet.NethomeLibrary";
	private final File folder;

	public NethomeLibrary(File folder) {
		this.folder = folder;
	}

	/**
	 * Starts the stand-in on 127.0.0.1; port 0 takes a free one.
	 */
	public static HttpServer start(int port, File folder) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", new NethomeLibrary(folder));
		server.start();
		return server;
	}

	/**
	 * args: port folder
	 */
	public static void main(String[] args) throws IOException {
		HttpServer server = start(Integer.parseInt(args[0]), new File(args[1]));
		System.out.println("library stand-in on http://127.0.0.1:" + server.getAddress().getPort() + "/");
	}

	public void handle(HttpExchange ex) throws IOException {
		try {
			if (!ex.getRequestURI().getPath().endsWith("/" + NAME)) {
				ex.sendResponseHeaders(404, -1);
				return;
			}
			Object command = new ObjectInputStream(ex.getRequestBody()).readObject();
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new ByteArrayInputStream((byte[]) command));
			String filters = text(doc, "filters");
			File libdir = new File(folder, text(doc, "libdir"));
			ByteArrayOutputStream packed = new ByteArrayOutputStream();
			ZipOutputStream zip = new ZipOutputStream(packed);
			pack(zip, libdir, "", filters == null ? null : filters.split(","), "*".equals(text(doc, "subdir")));
			zip.close();
			ByteArrayOutputStream reply = new ByteArrayOutputStream();
			ObjectOutputStream out = new ObjectOutputStream(reply);
			out.writeObject(packed.toByteArray());
			out.close();
			ex.sendResponseHeaders(200, reply.size());
			OutputStream body = ex.getResponseBody();
			reply.writeTo(body);
			body.close();
		} catch (Exception e) {
			System.out.println(e);
			ex.sendResponseHeaders(400, -1);
		} finally {
			ex.close();
		}
	}

	private static String text(Document doc, String name) {
		NodeList nodes = doc.getElementsByTagName(name);
		return nodes.getLength() == 0 ? null : nodes.item(0).getTextContent().trim();
	}

	private static void pack(ZipOutputStream zip, File dir, String prefix, String[] filters, boolean subdir)
			throws IOException {
		File[] files = dir.listFiles();
		if (files == null) return;
		for (File f : files) {
			if (f.isDirectory()) {
				if (subdir) pack(zip, f, prefix + f.getName() + "/", filters, true);
			} else if (matches(f.getName(), filters)) {
				zip.putNextEntry(new ZipEntry(prefix + f.getName()));
				InputStream in = new FileInputStream(f);
				byte[] buf = new byte[4096];
				for (int n; (n = in.read(buf)) > 0; ) zip.write(buf, 0, n);
				in.close();
				zip.closeEntry();
			}
		}
	}

	private static boolean matches(String name, String[] filters) {
		if (filters == null) return true;
		for (String f : filters) {
			if (name.endsWith(f.trim())) return true;
		}
		return false;
	}
}
