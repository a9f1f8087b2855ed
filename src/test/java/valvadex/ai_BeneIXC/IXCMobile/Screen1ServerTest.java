/*
 * Connects a real client socket on this machine to the app's server on port 10000 and reads back
 * the events the app raises from the EventDispatcher log while the main looper is idled. connect
 * and send each wait for the matching event, so every assertion that follows sees the app's
 * handling of it. read blocks until it has an exact byte count, and the client's timeout bounds
 * that wait. The app reports errors to the Form log, and Screen1Case collects thread crashes.
 */
package valvadex.ai_BeneIXC.IXCMobile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.gmail.at.moicjarod.ServerSocketAI2Ext;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;

import java.io.IOException;
import java.net.ConnectException;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;

/**
 * The server's jobs and Screen1's commands, with a real TCP client on this machine.
 */
public class Screen1ServerTest extends Screen1Case {
  static final String EVENT = "ServerSocketAI2Ext.";

  ServerSocketAI2Ext server() {
    return screen.ServerSocketAI2Ext1;
  }

  boolean logged(String event) {
    return count(event) > 0;
  }

  long count(String event) {
    // Matches whole log lines: the event name followed by its arguments in brackets.
    return logs("EventDispatcher").stream().filter((EVENT + event)::equals).count();
  }

  Socket connect() throws Exception {
    // Taking the count first means the wait needs a new ClientConnected, not one left by an
    // earlier client.
    long connected = count("ClientConnected []");
    Socket client = new Socket("localhost", 10000);
    // Without a read timeout, a missing answer would hang the test; with it, the read fails after
    // 5 seconds.
    client.setSoTimeout(5000);
    idleUntil(() -> count("ClientConnected []") > connected);
    return client;
  }

  /** Sends bytes and idles until the app has received them as the event shows them. */
  void send(Socket client, byte[] data, String received) throws Exception {
    client.getOutputStream().write(data);
    // The event shows what the app made of the bytes: decoded text, or hex in hex mode.
    idleUntil(() -> logged("DataReceived [" + received + "]"));
  }

  void send(Socket client, String message) throws Exception {
    send(client, message.getBytes(StandardCharsets.UTF_8), message);
  }

  static String read(Socket client, int length) throws IOException {
    // readNBytes returns fewer bytes only at the end of the stream, so a short answer shows up as
    // a shorter string.
    return new String(client.getInputStream().readNBytes(length), StandardCharsets.UTF_8);
  }

  @Test
  public void theServerListensOnItsPortAndAClientConnecting() throws Exception {
    assertEquals("10000", server().ServerPort());
    assertTrue(server().ConnectionState());
    try (Socket client = connect()) {
      assertTrue(logged("ClientConnected []"));
    }
  }

  @Test
  public void textFromTheClientIsReceived() throws Exception {
    try (Socket client = connect()) {
      // "é" takes two bytes in UTF-8, yet the event must still show it as one character.
      send(client, "héllo");
    }
  }

  @Test
  public void inHexaStringModeBytesAreReceivedAsUpperCaseHex() throws Exception {
    server().HexaStringMode(true);
    try (Socket client = connect()) {
      // 0x3C and 0xAB come out as "3CAB", two upper-case digits for each byte.
      send(client, new byte[] { 0x3C, (byte) 0xAB }, "3CAB");
    }
  }

  @Test
  public void sendDataSendsText() throws Exception {
    try (Socket client = connect()) {
      server().SendData("hello");
      assertEquals("hello", read(client, 5));
    }
  }

  @Test
  public void inHexaStringModeSendDataSendsTheBytesOfTheHexPairsAndAZero() throws Exception {
    server().HexaStringMode(true);
    try (Socket client = connect()) {
      // Lower-case pairs are accepted as well ("ff" gives 0xFF), and a 0x00 byte follows the three
      // pairs.
      server().SendData("AB01ff");
      assertArrayEquals(new byte[] { (byte) 0xAB, 0x01, (byte) 0xFF, 0x00 }, client.getInputStream().readNBytes(4));
    }
  }

  @Test
  public void sendDataRefusesNoClientANonHexCharacterAndAnOddLength() throws Exception {
    YailRuntimeError error = assertThrows(YailRuntimeError.class, () -> server().SendData("hello"));
    assertEquals("Send error, no client connected.", error.getMessage());
    server().HexaStringMode(true);
    try (Socket client = connect()) {
      error = assertThrows(YailRuntimeError.class, () -> server().SendData("0G"));
      assertTrue(error.getMessage(), error.getMessage().contains("non hexa symbol"));
      error = assertThrows(YailRuntimeError.class, () -> server().SendData("ABC"));
      assertTrue(error.getMessage(), error.getMessage().contains("length is odd"));
    }
  }

  @Test
  public void shutdownClosesTheClientAndTheServer() throws Exception {
    try (Socket client = connect()) {
      server().Shutdown();
      assertFalse(server().ConnectionState());
      // -1 is the end of the stream: the server closed its side of the connection.
      assertEquals(-1, client.getInputStream().read());
      assertThrows(ConnectException.class, () -> new Socket("localhost", 10000).close());
    }
  }

  @Test
  public void shutdownBeforeAClientClosesTheServerAndAfterItIsAnError() throws InterruptedException {
    server().Shutdown();
    assertFalse(server().ConnectionState());
    // Time for the thread that waited for a client to end
    Thread.sleep(200);
    // The thread that waited for a client must end without an uncaught error.
    assertEquals(List.of(), crashes);
    assertThrows(ConnectException.class, () -> new Socket("localhost", 10000).close());
    YailRuntimeError error = assertThrows(YailRuntimeError.class, () -> server().Shutdown());
    assertEquals("Socket not connected, can't disconnect.", error.getMessage());
  }

  @Test
  public void theClientClosingRaisesRemoteConnectionClosedAndALocalShutdownDoesNot() throws Exception {
    connect().close();
    idleUntil(() -> logged("RemoteConnectionClosed []"));
    server().Shutdown();
    server().LaunchServer();
    try (Socket client = connect()) {
      server().Shutdown();
      assertEquals(-1, client.getInputStream().read());
    }
    // Time for the reader thread to post an event, were it to raise one
    Thread.sleep(200);
    shadowOf(Looper.getMainLooper()).idle();
    // Only the client's close raised the event; the Shutdown that closed the second connection
    // added none.
    assertEquals(1, count("RemoteConnectionClosed []"));
  }

  @Test
  public void aConnectionResetIsTheAppsErrorNoticeWhenReadingAndWhenSending() throws Exception {
    Socket client = connect();
    // A zero linger makes close reset the connection instead of ending it normally.
    client.setSoLinger(true, 0);
    client.close();
    idleUntil(() -> logs("Form").size() == 1);
    // The reset reaches the app as an error notice in the Form log, not as a crash.
    assertEquals("Error in ServerSocketAI2Ext.LaunchServer: Connect error (read)Connection reset", logs("Form").get(0));
    server().SendData("hello");
    idleUntil(() -> logs("Form").size() == 2);
    assertTrue(logs("Form").get(1), logs("Form").get(1).startsWith("Error in ServerSocketAI2Ext.SendData: Send data"));
    assertEquals(List.of(), crashes);
  }

  @Test
  public void boardCommandsLoadThePositionThatFollows() throws Throwable {
    try (Socket client = connect()) {
      // The first two characters are the command and the rest is a '#' position; both "11" and
      // "10" load it.
      send(client, "11########/########/########/########/####P###/########/########/K######k");
      assertEquals("8/8/8/8/4P3/8/8/K6k", call(Screen1.Lit20));
      send(client, "10####k###/########/########/########/########/########/########/####K###");
      assertEquals("4k3/8/8/8/8/8/8/4K3", call(Screen1.Lit20));
    }
  }

  @Test
  public void statusRequestsAreAnsweredWithTheFenAndOtherMessagesIgnored() throws Exception {
    String fen = "rnbqkbnr/pppppppp/8/8/8/8/PPPPPPPP/RNBQKBNR";
    try (Socket client = connect()) {
      send(client, "Hello");
      send(client, "Just Arrived");
      // "Just Arrived" and "Avaliable" are each answered with exactly the FEN's bytes; a trailing
      // byte would shift the second read.
      assertEquals(fen, read(client, fen.length()));
      send(client, "x");
      // A one-character message is too short for the handler's segment, and the error stays a
      // notice: the next request is still answered.
      assertTrue(logs("Form").get(0), logs("Form").get(0).startsWith("Error in ServerSocketAI2Ext.DataReceived: Segment"));
      send(client, "Avaliable");
      assertEquals(fen, read(client, fen.length()));
    }
  }
}
