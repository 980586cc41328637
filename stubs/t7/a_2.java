package t7;

// Stand-in: firebase-abt's AbtException.
public class a_2 extends Exception {
    public a_2(String message) {
        super(message);
    }
}
