package app.http.params;

public final class ParametersBuilderImpl extends he.y_2 implements ParametersBuilder {
    /**
     * The int is passed unchanged to the he.y_2 constructor.
     */
    public ParametersBuilderImpl(int i) {
        super(i);
    }
}
