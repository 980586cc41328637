package s2;

// Stand-in: the crypto exception the encryption interface com.orhanobut.hawk.c_2 declares.
public class a_2 extends Exception {
    public a_2(String message) {
        super(message);
    }
}
