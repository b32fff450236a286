package se.dravavia.utforarapp.tesrest.model.generaldata.beacon;

public enum AssitanceType {
    DEPARTMENT_ASSISTANCE(1);

    public final int value;

    AssitanceType(int value) {
        this.value = value;
    }
}
