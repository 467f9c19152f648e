// Stands in for the push server. Usage: PushServer PORT [HEARTBEAT_SECONDS]; it listens on 127.0.0.1,
// accepts each client's register with CMD_REQUEST_ACCEPT, sends a heartbeat (cmd 3) every period, and
// pushes each line of its standard input as cmd 0 (the line, a JSON message, in msg); the line
// "disconnect" tells the clients willDisconnect. Frames: 4-byte big-endian length, then the protobuf.
package com.welvaren.push.server;

import com.google.protobuf.ByteString;
import com.welvaren.push.PushRequest;
import com.welvaren.push.PushResponse;
import com.welvaren.push.Type;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;

public class PushServer implements Closeable {
   // every request read, in order
   public final BlockingQueue<PushRequest.RequestMessage> requests = new LinkedBlockingQueue<>();
   private final ServerSocket serverSocket;
   private final List<Socket> clients = new CopyOnWriteArrayList<>();
   private final Timer heartBeat = new Timer(true);

   public PushServer(int port, long heartBeatPeriod) throws IOException {
      serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
      new Thread(this::accept).start();
      heartBeat.schedule(new TimerTask() {
         public void run() {
            sendAll(new PushResponse.ResponseMessage(PushResponse.ResponseMessage.ResponseCmd.CMD_HEART_BEAT, false, Collections.emptyList()));
         }
      }, heartBeatPeriod, heartBeatPeriod);
   }

   public int getPort() {
      return serverSocket.getLocalPort();
   }

   public void push(String json) {
      sendAll(new PushResponse.ResponseMessage(PushResponse.ResponseMessage.ResponseCmd.CMD_PUSH_MESSAGE, false, List.of(ByteString.copyFromUtf8(json))));
   }

   public void disconnect() {
      sendAll(new PushResponse.ResponseMessage(PushResponse.ResponseMessage.ResponseCmd.CMD_HEART_BEAT, true, Collections.emptyList()));
   }

   public void close() throws IOException {
      heartBeat.cancel();
      serverSocket.close();
      for (Socket client : clients) {
         client.close();
      }
   }

   private void accept() {
      try {
         while (true) {
            Socket client = serverSocket.accept();
            clients.add(client);
            new Thread(() -> serve(client)).start();
         }
      } catch (IOException e) {
         // closed
      }
   }

   private void serve(Socket client) {
      try {
         DataInputStream in = new DataInputStream(client.getInputStream());
         while (true) {
            byte[] frame = new byte[in.readInt()];
            in.readFully(frame);
            PushRequest.RequestMessage request = PushRequest.RequestMessage.parseFrom(frame);
            StringBuilder line = new StringBuilder("request cmd " + request.getCmd());
            for (Type.Parameter p : request.getKvPairList()) {
               line.append(' ').append(p.getKey().toStringUtf8()).append('=').append(p.getVal().toStringUtf8());
            }
            System.out.println(line);
            requests.add(request);
            if (request.getCmd() == PushRequest.RequestMessage.CMD_REGISTER) {
               send(client, new PushResponse.ResponseMessage(PushResponse.ResponseMessage.ResponseCmd.CMD_REQUEST_ACCEPT, false, Collections.emptyList()));
            }
         }
      } catch (IOException e) {
         // the client went away
      } finally {
         clients.remove(client);
      }
   }

   private void sendAll(PushResponse.ResponseMessage message) {
      for (Socket client : clients) {
         send(client, message);
      }
   }

   private static void send(Socket client, PushResponse.ResponseMessage message) {
      byte[] body = message.toByteArray();
      synchronized (client) {
         try {
            client.getOutputStream().write(ByteBuffer.allocate(4 + body.length).putInt(body.length).put(body).array());
         } catch (IOException e) {
            // the client went away; its reader ends too
         }
      }
   }

   public static void main(String[] args) throws IOException {
      PushServer server = new PushServer(Integer.parseInt(args[0]), args.length > 1 ? Long.parseLong(args[1]) * 1000 : 60000);
      System.out.println("listening on 127.0.0.1:" + server.getPort());
      BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
      for (String line; (line = in.readLine()) != null; ) {
         if (line.equals("disconnect")) {
            server.disconnect();
         } else if (!line.isEmpty()) {
            server.push(line);
         }
      }
   }
}
