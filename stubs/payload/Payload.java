package payload;

/** Stand-in for the answer a transport processor gives. */
public class Payload {
}
