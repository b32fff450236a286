package se.dravavia.utforarapp.tesrest.model.generaldata;

public class TBDNDto {
    public String tbdnk;
    public String address;
    public long validFromSeconds;
    public long validUntilSeconds;
}
