package app.util;

/** Stand-in for the placement a load callback reports. */
public class Placement {
}
