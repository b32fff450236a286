/*
 * Pairs a person with one of their locks; equals and hashCode use only the lock, so two pairs
 * sharing a lock but not a person count as duplicates in sets and maps.
 */
package app.model.lockitem;

import se.dravavia.utforarapp.data.models.LockInfo;
import se.dravavia.utforarapp.data.models.Person;

public class PersonLock {
    public Person person;
    public LockInfo lock;

    public PersonLock(Person person, LockInfo lock) {
        this.person = person;
        this.lock = lock;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof PersonLock && lock.equals(((PersonLock)obj).lock);
    }

    @Override
    public int hashCode() {
        return lock.hashCode();
    }
}
