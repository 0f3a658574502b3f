package app.adapter;

import function.NoArgFunction;

import lambda.LambdaBase;

/**
 * A stateless singleton. Each invoke returns a new FolderDifferConfig.
 */
public final class FolderDifferFactory extends LambdaBase implements NoArgFunction {

    public static final FolderDifferFactory INSTANCE = new FolderDifferFactory();

    public FolderDifferFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new FolderDifferConfig();
    }
}
