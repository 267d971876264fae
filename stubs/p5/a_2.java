// Stands for the IAB Open Measurement SDK's ad-session publisher (not served): d is when it
// started, c its state, e() the web view it publishes into.
package p5;

public class a_2 {
    public long d;
    public int c;
    public Object view;

    public Object e() {
        return view;
    }
}
