package transport;

/**
 * What an EndpointConfig sends through; has no members.
 */
public interface Sender {
}
