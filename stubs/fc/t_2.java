// OkHttp's HttpUrl (f its path segments) and HttpUrl.Builder (b parses, a builds) under obfuscated names;
// hands on to okhttp3.HttpUrl.
package fc;

import java.util.List;

import okhttp3.HttpUrl;

public final class t_2 {
    public final HttpUrl url;
    public final List<String> f;

    t_2(HttpUrl url) {
        this.url = url;
        this.f = url.pathSegments();
    }

    @Override
    public String toString() {
        return url.toString();
    }

    public static final class a_2 {
        private HttpUrl parsed;

        public a_2 b(t_2 base, String input) {
            parsed = base == null ? HttpUrl.get(input) : base.url.resolve(input);
            return this;
        }

        public t_2 a() {
            return new t_2(parsed);
        }
    }
}
