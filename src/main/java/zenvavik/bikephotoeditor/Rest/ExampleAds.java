package zenvavik.bikephotoeditor.Rest;

/**
 * The ad-config server's answer: a status ("0" when there is nothing to use) and the ids.
 */
public class ExampleAds {
    /**
     * Gson fills these by field name, so they need no setters.
     */
    private String status;
    private Result result;

    public String getStatus() {
        return status;
    }

    public Result getResult() {
        return result;
    }
}
