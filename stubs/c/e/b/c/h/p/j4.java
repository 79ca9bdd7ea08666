// Stand-in for ML Kit's logging record of image information, built from an h4.
package c.e.b.c.h.p;

public class j4 {
    public final Long constructionTimeMs;
    public final i4 sourceType;
    public final e4 format;
    public final Integer byteCount;
    public final Integer width;
    public final Integer height;
    public final Integer eventType;

    public j4(h4 builder) {
        constructionTimeMs = builder.a;
        sourceType = builder.b;
        format = builder.c;
        byteCount = builder.d;
        width = builder.e;
        height = builder.f;
        eventType = builder.g;
    }

    @Override
    public String toString() {
        return "image{source=" + sourceType + ", format=" + format + ", bytes=" + byteCount
                + ", size=" + width + "x" + height + ", constructionMs=" + constructionTimeMs
                + ", eventType=" + eventType + "}";
    }
}
