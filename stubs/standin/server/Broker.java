// Stand-in for the app's backend, written from the app's own calls: the MQTT side. It runs the
// served Moquette broker on 127.0.0.1 and publishes the ride offers, ride states, payments and
// new-message notices on the topics the app's MqttClientUtil subscribes to (TAXI, RIDE,
// DRIVER_PAYMENT, DRIVER_MESSAGE) and the newer screens' call topics; the grabs the app publishes
// go to HomeRoutes.
package standin.server;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.moquette.interception.AbstractInterceptHandler;
import io.moquette.interception.messages.InterceptPublishMessage;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttPublishMessage;
import io.netty.handler.codec.mqtt.MqttQoS;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Properties;
import java.util.function.BiConsumer;

final class Broker {

    /** Topic names; MqttClientUtil builds the same strings. */
    static String taxiTopic(int taxiId) {
        return "taxi/" + taxiId;
    }

    static String rideTopic(int rideId) {
        return "ride/" + rideId;
    }

    static String driverPaymentTopic(int driverId) {
        return "driver/" + driverId + "/payment";
    }

    static String driverMessageTopic(int driverId) {
        return "driver/" + driverId + "/message";
    }

    private final Server server = new Server();
    private volatile BiConsumer<String, String> publishListener;
    private final int port;

    Broker(int port) throws IOException {
        this.port = port > 0 ? port : freeLoopbackPort();
        Properties properties = new Properties();
        properties.setProperty("host", "127.0.0.1");
        properties.setProperty("port", String.valueOf(this.port));
        properties.setProperty("allow_anonymous", "true");
        properties.setProperty("persistence_enabled", "false");
        properties.setProperty("telemetry_enabled", "false");
        properties.setProperty("websocket_port", "disabled");
        server.startServer(new MemoryConfig(properties), Collections.singletonList(new AbstractInterceptHandler() {
            @Override
            public String getID() {
                return "standin-backend";
            }

            @Override
            public void onSessionLoopError(Throwable error) {
            }

            @Override
            public void onPublish(InterceptPublishMessage message) {
                BiConsumer<String, String> listener = publishListener;
                if (listener != null && !"standin-backend".equals(message.getClientID())) {
                    listener.accept(message.getTopicName(), message.getPayload().toString(StandardCharsets.UTF_8));
                }
            }
        }));
    }

    /** Hands the messages the app's clients publish (not the backend's own) to the listener. */
    void onPublish(BiConsumer<String, String> listener) {
        this.publishListener = listener;
    }

    /** The port given to Moquette: its own getPort() reads a map its bind thread may still be filling. */
    int port() {
        return port;
    }

    private static int freeLoopbackPort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            return socket.getLocalPort();
        }
    }

    void publish(String topic, String payload) {
        MqttPublishMessage message = MqttMessageBuilders.publish()
                .topicName(topic)
                .retained(false)
                .qos(MqttQoS.AT_LEAST_ONCE)
                .payload(Unpooled.copiedBuffer(payload.getBytes(StandardCharsets.UTF_8)))
                .build();
        server.internalPublish(message, "standin-backend");
        System.out.println("[standin] MQTT " + topic + " " + payload);
    }

    void stop() {
        server.stopServer();
    }
}
