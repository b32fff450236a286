package se.dravavia.utforarapp.tesrest.model.generaldata;

public class HealtInformationKeyWordDto {
    public String keywordId;
    public String name;
    public int position;
    public String value;
}
