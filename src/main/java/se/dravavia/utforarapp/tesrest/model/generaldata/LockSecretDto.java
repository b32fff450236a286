package se.dravavia.utforarapp.tesrest.model.generaldata;

public class LockSecretDto {
    public boolean needsChange;
    public String secret;
}
