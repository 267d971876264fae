// Stands for the IAB Open Measurement SDK's ad session (not served): h is its id, e its publisher.
package k5;

public class k_2 {
    public Object h;
    public p5.a_2 e;
}
