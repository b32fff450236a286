package app.base.core.di.component;

import app.di.component.AppComponent;
import app.di.component.AppModule;

import se.dravavia.utforarapp.tesrest.RestComponent;

/**
 * The name TESApp builds the application component under: AppComponent with its builder.
 */
public final class DaggerAppComponent extends AppComponent {

    private DaggerAppComponent(AppModuleBuilder builder) {
        super(builder, null);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private final AppModuleBuilder builder = new AppModuleBuilder(null);

        public Builder restComponent(RestComponent restComponent) {
            builder.restComponent = restComponent;
            return this;
        }

        public Builder appModule(AppModule appModule) {
            builder.module = appModule;
            return this;
        }

        public DaggerAppComponent build() {
            return new DaggerAppComponent(builder);
        }
    }
}
