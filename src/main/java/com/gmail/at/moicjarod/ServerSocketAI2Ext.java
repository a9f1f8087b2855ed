package com.gmail.at.moicjarod;

import android.app.Activity;
import android.util.Log;

import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.DesignerProperty;
import com.google.appinventor.components.annotations.PropertyCategory;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.annotations.SimpleProperty;
import com.google.appinventor.components.annotations.UsesPermissions;
import com.google.appinventor.components.common.ComponentCategory;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.AsynchUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;

/**
 * Non-visible component that listens on ServerPort, accepts one client and relays data both ways,
 * either as text or as hexadecimal strings depending on HexaStringMode.
 */
@DesignerComponent(version = 4,
		description = "Non-visible component that provides Server socket connectivity.",
		category = com.google.appinventor.components.common.ComponentCategory.EXTENSION,
                iconName = "http://icons.example/Projets/AIClientSocket/clientsocket.png", // the URL can be changed to the URL of another icon at your choice.
		nonVisible = true)
@SimpleObject(external = true)
@UsesPermissions(permissionNames = "android.permission.INTERNET")
public class ServerSocketAI2Ext extends AndroidNonvisibleComponent implements Component {
	private final Activity activity;
	private static final String LOG_TAG = "ServerSocket";
	private ServerSocket serverSocket = null;
	private Socket clientSocket = null;
	private int serverPort;
	
	/**
	 * True from the moment LaunchServer creates the listening socket until Shutdown clears it.
	 */
	private boolean connectionState = false;
        private boolean hexaStringMode = false;

	InputStream inputStream = null;

	public ServerSocketAI2Ext(ComponentContainer container) {
		super(container.$form());
		activity = container.$context();
	}
	@SimpleProperty(category = PropertyCategory.BEHAVIOR, description = "The port of the server the client will connect to.")
	public String ServerPort() {
		return Integer.toString(serverPort);
	}
	@DesignerProperty(editorType = DesignerProperty.PROPERTY_TYPE_STRING, defaultValue = "10000")
	@SimpleProperty
	public void ServerPort(String port) {
		// Throws NumberFormatException for a non-numeric string. The new port only takes effect on
		// the next LaunchServer.
		serverPort = Integer.parseInt(port);
	}
	@SimpleProperty(category = PropertyCategory.BEHAVIOR, description = "The state of the connection - true = connected, false = disconnected")
	public boolean ConnectionState() {
		return connectionState;
	}
	
	@SimpleProperty(category = PropertyCategory.BEHAVIOR, description = "The mode of sending and receiving data.")
	public boolean HexaStringMode() {
		return this.hexaStringMode;
	}
	/**
	 * Specifies the mode of the send and received data.
	 * 
	 * If true, the send box String is converted from Hexa strings to values.
	 * If true, the received data is delivered as a converted Hexa string (Hexa numbers).
	 * If false, nothing happen.
	 * 
	 * @param mode
	 *            true to enable the Hexa string mode
	 */
	@DesignerProperty(editorType = DesignerProperty.PROPERTY_TYPE_BOOLEAN)
	@SimpleProperty
	public void HexaStringMode(boolean mode) {
		this.hexaStringMode = mode;
	}
	@SimpleFunction(description = "Creates the Server Socket and launches the thread that waits for a client.")
	public void LaunchServer() {
                // Accepting and reading run on a background thread because they block; Android
                // does not allow network calls on the main thread.
                try {
                    serverSocket = new ServerSocket(serverPort);
                    // Set as soon as the listening socket exists, before any client has connected.
                    connectionState = true;
                    // prepare runnable for reading bytes in a background task
                    AsynchUtil.runAsynchronously(new Runnable() {

			@Override
			public void run() {
				ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(1024);
				byte[] buffer = new byte[1024];
				int bytes;
				try {
					// wait for a client to connect
					clientSocket = serverSocket.accept();
					// Events are raised on the UI thread, since the blocks that handle them run
					// there.
					activity.runOnUiThread(new Runnable() {
						public void run() {
							ClientConnected();
						}
					});
					inputStream = clientSocket.getInputStream();
					// read returns -1 when the client closes its side or after Shutdown shuts down
					// the input.
					while ((bytes = inputStream.read(buffer)) != -1) {
						byteArrayOutputStream.write(buffer, 0, bytes);
                                                final String dataReceived;
                                                // Each read chunk is converted and delivered on its
                                                // own, so one message from the client may arrive
                                                // split over several DataReceived events.
                                                if (hexaStringMode == false) { // hexaStringMode deactivated, converting data received as a String.
                                                    dataReceived = byteArrayOutputStream.toString("UTF-8");
                                                }  
                                                else { // hexaStringMode activated, converting data received as a Hexa string String.
                                                    // Two hex characters per byte, so the builder is
                                                    // sized at twice the byte count.
                                                    StringBuilder tempStr = new StringBuilder(byteArrayOutputStream.size() * 2);
                                                    byte[] dataReceivedByte = byteArrayOutputStream.toByteArray();
                                                    char tempId1;
                                                    char tempId2;
                                                    for (int j = 0 ; j < byteArrayOutputStream.size(); j++) {
                                                        // Each nibble becomes one uppercase digit: 0..9 plus
                                                        // 0x30 gives '0'..'9', 10..15 plus 0x37 gives
                                                        // 'A'..'F'. Byte 0x3C gives '3' and 12 + 0x37 = 0x43
                                                        // 'C', so "3C".
                                                        if (((dataReceivedByte[j] & 0xF0) >> 4) < 10) {
                                                            tempId1 = (char) (((dataReceivedByte[j] & 0xF0) >> 4) + 0x30); // converting data into chars from the first Hexa symbol of data received
                                                        }
                                                        else {
                                                            tempId1 = (char) (((dataReceivedByte[j] & 0xF0) >> 4) + 0x37); // converting data into chars from the first Hexa symbol of data received
                                                        }
                                                        if ((dataReceivedByte[j] & 0x0F) < 10) {
                                                            tempId2 = (char) ((dataReceivedByte[j] & 0x0F) + 0x30); // converting data into chars from the second Hexa symbol of data received
                                                        }
                                                        else {
                                                            tempId2 = (char) ((dataReceivedByte[j] & 0x0F) + 0x37); // converting data into chars from the second Hexa symbol of data received
                                                        }
                                                        tempStr.append(tempId1).append(tempId2); // writing data received inside a String buffer.
                                                    }
                                                    dataReceived = tempStr.toString(); // writing data received inside a String buffer.
                                                }
                                                // Emptied after each chunk so the next event holds
                                                // only newly read bytes.
                                                byteArrayOutputStream.reset();
						activity.runOnUiThread(new Runnable() {
						public void run() {
						DataReceived(dataReceived);
						}
						});
					}
					// Shutdown clears connectionState before closing the sockets, so this event
					// fires only when the client itself ended the stream.
					if(connectionState){
						activity.runOnUiThread(new Runnable() {
							public void run() {
								RemoteConnectionClosed();
							}
						});
					}
				} catch (SocketException e) {
					Log.e(LOG_TAG, "ERROR_READ", e);
					// Reported to the form, since an error thrown on this thread would end the app.
					// After a local Shutdown, which clears connectionState, the closed socket is no error.
					if (connectionState) form.dispatchGenericErrorOccurredEvent(ServerSocketAI2Ext.this, "LaunchServer", "Connect error (read)"+e.getMessage());
				} catch (IOException e) {
					Log.e(LOG_TAG, "ERROR_READ", e);
					form.dispatchGenericErrorOccurredEvent(ServerSocketAI2Ext.this, "LaunchServer", "Connect error (read)");
				}
			}
                    });
                } catch (SocketException e) {
					Log.e(LOG_TAG, "ERROR_READ", e);
					throw new YailRuntimeError("Connect error (Socket Creation)"+e.getMessage() , "Error");
								
		}
		catch (Exception e) {
		    connectionState = false;
		    Log.e(LOG_TAG, "ERROR_CONNECT",e);
		    throw new YailRuntimeError("Connect error (Socket Creation)" , "Error"); 
		}
	}
	@SimpleFunction(description = "Send data to the client")
	public void SendData(final String data) {
            final byte[] bs;
            // Encoded with the platform default charset; in hex mode each character of a valid hex
            // string is a single byte.
            final byte[] dataCopy = data.getBytes();
            if (! connectionState || clientSocket == null) {
                throw new YailRuntimeError("Send error, no client connected.", "Error");
            } else {
                if (hexaStringMode == false) { // hexaStringMode deactivated, sending simple String.
                    bs = data.getBytes();        
                }
                else { // hexaStringMode activated, converting send String into array of byte data which are blocks of two chars (even number of symbols in String).
                    int i;
                    // Only 0-9, A-F and a-f are accepted; upper and lower case digits decode the
                    // same.
                    for (i = 0; i < data.length(); i++) // checking only Hexa strings are sent.
                        if (((dataCopy[i] < 0x30) || (dataCopy[i] > 0x39)) && (((dataCopy[i] < 0x41) || (dataCopy[i] > 0x46)) && ((dataCopy[i] < 0x61) || (dataCopy[i] > 0x66))))
                            throw new YailRuntimeError("Send data : hexaStringMode is selected and non hexa symbol found in send String.", "Error");
                    if ((data.length() % 2) == 1) { // checking data String length is even number of chars
                        throw new YailRuntimeError("Send data : hexaStringMode is selected and send String length is odd. Even number of characters needed.", "Error");
                    }
                    // One byte per character pair plus one extra trailing byte, so "AB01" is sent
                    // as 0xAB, 0x01, 0x00.
                    bs = new byte[(data.length() / 2)+1];
                    for (i = 0 ; i < data.length() ; i = i +2) {
                        byte[] tempBufferByte = new byte[2];
                        tempBufferByte[0] = dataCopy[i];
                        tempBufferByte[1] = dataCopy[i+1];
                        String tempString = new String(tempBufferByte);
                        // The cast keeps the low eight bits, so "FF" parses to 255 and is sent as
                        // byte 0xFF.
                        bs[i/2] = (byte)Integer.parseInt(tempString, 16);
                    }
                    // After the loop i equals data.length(), so i/2 is the last slot of bs, the
                    // extra byte.
                    bs[i/2] = 0x00;
                }  
            }
            // prepare runnable for writing bytes in a background task
            AsynchUtil.runAsynchronously(new Runnable() {
		
		@Override
		public void run() {
                    try {
                        OutputStream outputStream = clientSocket.getOutputStream();
                        outputStream.write(bs);
                    } 
                    catch (SocketException e) {
						Log.e(LOG_TAG, "ERROR_READ", e);
						form.dispatchGenericErrorOccurredEvent(ServerSocketAI2Ext.this, "SendData", "Send data"+e.getMessage());
					}
                    catch (Exception e) {
                        Log.e(LOG_TAG, "ERROR_UNABLE_TO_SEND_DATA", e);
                        form.dispatchGenericErrorOccurredEvent(ServerSocketAI2Ext.this, "SendData", "Send Data");
                    }
                }
            });
        }
	@SimpleFunction(description = "Shutdown the Server Socket and disconnects the client if connected.")
	public void Shutdown() {
	    if(!connectionState) throw new YailRuntimeError("Socket not connected, can't disconnect." , "Error");
	    // Cleared before the sockets are closed so that the reader thread, seeing end of stream,
	    // does not raise RemoteConnectionClosed for a local shutdown.
	    connectionState = false;
	    try {
                // Shutting down input makes the reader thread's blocked read return -1, which ends
                // its loop. Before a client has connected, closing the server ends its wait.
                if (clientSocket != null) {
                clientSocket.shutdownInput();
                clientSocket.shutdownOutput();
		clientSocket.close();
		clientSocket = null;
                }
                serverSocket.close();
                serverSocket = null;           
	    } catch (SocketException e) {
			Log.e(LOG_TAG, "ERROR_CONNECT",e);
			throw new YailRuntimeError("Disconnect"+e.getMessage() , "Error");
    		} catch (IOException e) {
			Log.e(LOG_TAG, "ERROR_CONNECT",e);
			throw new YailRuntimeError("Disconnect"+e.getMessage() , "Error");
		} catch (Exception e){
		    
		    Log.e(LOG_TAG, "ERROR_CONNECT",e);
		    throw new YailRuntimeError("Disconnect"+e.getMessage() , "Error");
		}
	    
	}
	@SimpleEvent
	public void DataReceived(final String data) {
	    EventDispatcher.dispatchEvent(this, "DataReceived", data);
	}
	@SimpleEvent
	public void RemoteConnectionClosed() {
			EventDispatcher.dispatchEvent(this, "RemoteConnectionClosed");
	}
	@SimpleEvent
	public void ClientConnected() {
	        EventDispatcher.dispatchEvent(this, "ClientConnected");
        }
}
