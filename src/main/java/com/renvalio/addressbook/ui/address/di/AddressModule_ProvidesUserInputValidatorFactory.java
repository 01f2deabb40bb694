/*
 * Adapts AddressModule's providesUserInputValidator so the graph can build a UserInputValidator
 * from a ValidationExpressionProvider and Resources. get resolves the two providers in that order,
 * calls the module INSTANCE, and throws a NullPointerException with a fixed message if the module
 * returns null.
 */
package com.renvalio.addressbook.ui.address.di;

import android.content.res.Resources;

import com.renvalio.addressbook.ui.address.UserInputValidator;
import com.renvalio.location.ValidationExpressionProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddressModule_ProvidesUserInputValidatorFactory implements Factory<UserInputValidator> {
    /**
     * This field has no Provider suffix in its name, yet it holds a Provider of
     * ValidationExpressionProvider, so get must call get on it to obtain the expression source.
     */
    private final Provider<ValidationExpressionProvider> validationExpressionProvider;

    private final Provider<Resources> resourcesProvider;

    public AddressModule_ProvidesUserInputValidatorFactory(
            Provider<ValidationExpressionProvider> validationExpressionProvider,
            Provider<Resources> resourcesProvider) {
        this.validationExpressionProvider = validationExpressionProvider;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public UserInputValidator get() {
        return providesUserInputValidator(validationExpressionProvider.get(), resourcesProvider.get());
    }

    public static AddressModule_ProvidesUserInputValidatorFactory create(
            Provider<ValidationExpressionProvider> validationExpressionProvider,
            Provider<Resources> resourcesProvider) {
        return new AddressModule_ProvidesUserInputValidatorFactory(validationExpressionProvider, resourcesProvider);
    }

    public static UserInputValidator providesUserInputValidator(
            ValidationExpressionProvider validationExpressionProvider, Resources resources) {
        return Preconditions.checkNotNull(AddressModule.INSTANCE.providesUserInputValidator(validationExpressionProvider, resources),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
