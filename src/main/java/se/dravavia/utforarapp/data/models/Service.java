package se.dravavia.utforarapp.data.models;

import app.data.realm.TemplateRealmInterface;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A service that can be registered as an action on a visit or an alarm.
 */
public class Service extends RealmObject implements TemplateRealmInterface {

    @PrimaryKey
    private String id;

    private String text;
    private int defaultTime;
    private boolean autoJournal;
    private String type;
    private String subType;
    private String description;
    private boolean fixedTime;
    private int itemCount;

    public Service() {
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getText() {
        return realmGet$text();
    }

    public void setText(String text) {
        realmSet$text(text);
    }

    public int getDefaultTime() {
        return realmGet$defaultTime();
    }

    public void setDefaultTime(int defaultTime) {
        realmSet$defaultTime(defaultTime);
    }

    public boolean isAutoJournal() {
        return realmGet$autoJournal();
    }

    public void setAutoJournal(boolean autoJournal) {
        realmSet$autoJournal(autoJournal);
    }

    public String getType() {
        return realmGet$type();
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    public String getSubType() {
        return realmGet$subType();
    }

    public void setSubType(String subType) {
        realmSet$subType(subType);
    }

    public String getDescription() {
        return realmGet$description();
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    public boolean isFixedTime() {
        return realmGet$fixedTime();
    }

    public void setFixedTime(boolean fixedTime) {
        realmSet$fixedTime(fixedTime);
    }

    public int getItemCount() {
        return realmGet$itemCount();
    }

    public void setItemCount(int itemCount) {
        realmSet$itemCount(itemCount);
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(String value) {
        this.id = value;
    }

    @Override
    public String realmGet$text() {
        return text;
    }

    @Override
    public void realmSet$text(String value) {
        this.text = value;
    }

    @Override
    public int realmGet$defaultTime() {
        return defaultTime;
    }

    @Override
    public void realmSet$defaultTime(int value) {
        this.defaultTime = value;
    }

    @Override
    public boolean realmGet$autoJournal() {
        return autoJournal;
    }

    @Override
    public void realmSet$autoJournal(boolean value) {
        this.autoJournal = value;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$type(String value) {
        this.type = value;
    }

    @Override
    public String realmGet$subType() {
        return subType;
    }

    @Override
    public void realmSet$subType(String value) {
        this.subType = value;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public void realmSet$description(String value) {
        this.description = value;
    }

    @Override
    public boolean realmGet$fixedTime() {
        return fixedTime;
    }

    @Override
    public void realmSet$fixedTime(boolean value) {
        this.fixedTime = value;
    }

    @Override
    public int realmGet$itemCount() {
        return itemCount;
    }

    @Override
    public void realmSet$itemCount(int value) {
        this.itemCount = value;
    }
}
