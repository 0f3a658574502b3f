package app.ui;

public final class EmptyValueFormatter extends l6.c_2 {
    @Override
    public final String a(float value) {
        return "";
    }
}
