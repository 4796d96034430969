package app.net;

/**
 * Supplies ApiService instances by class. Per its doc, it may return an existing instance instead
 * of a new one.
 */
public interface ApiFactory {

    /**
     * create or get ApiService instance
     *
     * @param cls ApiService class
     * @return ApiService instance
     */
    ApiService createApi(Class<?> cls);

}
