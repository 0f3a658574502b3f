/*
 * Provides three shared Function instances that each read one field from a model: the URL of a
 * CustomQualityModel, the name of a TeacherModel or the resolution of a HlsQualityModel. The type
 * chosen at construction drives apply(), so one class takes the place of three separate functions.
 * andThen and compose use the default Function behaviour for every type.
 */
package app.listeners;

import com.tornevo.core.model.CustomQualityModel;
import com.tornevo.core.model.HlsQualityModel;
import com.tornevo.core.model.TeacherModel;

import java.util.function.Function;

public final class ModelFieldFunction implements Function {
    public static final ModelFieldFunction nameFunction;
    public static final ModelFieldFunction resFunction;
    public static final ModelFieldFunction urlFunction;
    // Selects which model getter apply() uses
    public final int type;

    static {
        // Type 0 becomes urlFunction, 1 becomes nameFunction and 2 becomes resFunction. These
        // numbers must match the case labels in apply(), because changing one here changes which
        // getter that constant calls.
        ModelFieldFunction modelFieldFunction = new ModelFieldFunction(0);
        urlFunction = modelFieldFunction;
        ModelFieldFunction modelFieldFunction2 = new ModelFieldFunction(1);
        nameFunction = modelFieldFunction2;
        ModelFieldFunction modelFieldFunction3 = new ModelFieldFunction(2);
        resFunction = modelFieldFunction3;
    }

    public ModelFieldFunction(int type) {
        this.type = type;
    }

    @Override
    public final Function andThen(Function function) {
        switch (this.type) {
            case 0:
                return Function.super.andThen(function);
            case 1:
                return Function.super.andThen(function);
            default:
                return Function.super.andThen(function);
        }
    }

    @Override
    public final Object apply(Object obj) {
        // The input must be the model class for this type, or the cast throws ClassCastException.
        // Any type other than 0 or 1 reads a HlsQualityModel.
        switch (this.type) {
            case 0:
                return ((CustomQualityModel) obj).getUrl();
            case 1:
                TeacherModel teacherModel = (TeacherModel) obj;
                return teacherModel.getName();
            default:
                return ((HlsQualityModel) obj).getRes();
        }
    }

    @Override
    public final Function compose(Function function) {
        switch (this.type) {
            case 0:
                return Function.super.compose(function);
            case 1:
                return Function.super.compose(function);
            default:
                return Function.super.compose(function);
        }
    }
}
