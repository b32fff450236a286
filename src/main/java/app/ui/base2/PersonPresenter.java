/*
 * Shared presenter logic for screens about one person. bindPerson stores the person and sets the
 * view title, marking the person inactive when the current department lists them as such. It also
 * asks the view for location when getLocksWithTBDN returns any locks for the person. showContent
 * and showEmptyState navigate by the stored person's id, so showContent needs bindPerson to have
 * run first.
 */
package app.ui.base2;

import ui.navigation.Navigator;
import app.alarm.presenter.PagedView;
import app.alarm.view.ErrorView;

import se.dravavia.utforarapp.data.DataManager;
import se.dravavia.utforarapp.data.models.Department;
import se.dravavia.utforarapp.data.models.Person;

public abstract class PersonPresenter<T extends ErrorView> implements PagedView<T> {
    public final DataManager dataManager;
    public Person person;
    public final Navigator personRepository;
    public T view;

    public PersonPresenter(Navigator navigator, DataManager dataManager) {
        this.personRepository = navigator;
        this.dataManager = dataManager;
    }

    @Override
    public void attachView(T baseView) {
        this.view = (T) baseView;
    }

    public final boolean isPersonInactiveIn(Department department) {
        // A null department counts as active; otherwise the person is inactive only when they
        // appear in that department's inactives.
        return department != null && department.getInactives().contains(this.person);
    }

    public void bindPerson(Person person) {
        this.person = person;
        this.view.setPersonTitle(person.getName(), this.isPersonInactive());
        if (this.dataManager.getLocksWithTBDN(this.person).size() > 0) {
            this.view.onLocationRequired();
        }
    }

    public boolean isPersonInactive() {
        return this.isPersonInactiveIn(this.dataManager.getCurrentDepartment());
    }

    @Override
    public void onStart() {
        this.view = null;
    }

    @Override
    public void showContent() {
        this.personRepository.openKeyChainBoth(this.person.getID());
    }

    @Override
    public void showEmptyState() {
        Person person = this.person;
        // Unlike showContent, this does nothing before a person is bound.
        if (person != null) {
            this.personRepository.openPerson(person.getID());
        }
    }
}
