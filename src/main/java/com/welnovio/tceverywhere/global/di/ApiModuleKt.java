/*
 * Builds a Koin module that registers TitleLevelReportingApiManager as a single-instance
 * definition. The module is created once when the class loads and exposed through getApiModule.
 * When Koin runs ApiModuleDefinition against the module, it adds one BeanDefinition whose factory,
 * TitleLevelReportingFactory, constructs the manager with no arguments and ignores the scope and
 * parameters it receives.
 */
package com.welnovio.tceverywhere.global.di;

import com.drabelix.sinclairapi.tlr.TitleLevelReportingApiManager;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Definitions;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.definition.Properties;
import org.koin.core.module.Module;
import org.koin.core.module.ModuleKt;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class ApiModuleKt {

    /**
     * Created in the static initializer, so every getApiModule call returns the same Module
     * object.
     */
    @NotNull
    private static final Module apiModule = org.koin.dsl.ModuleKt.module(false, false, ApiModuleDefinition.INSTANCE);

    @NotNull
    public static final Module getApiModule() {
        return apiModule;
    }

    /**
     * Module body for the DSL: invoke casts its argument to Module, delegates to configure and
     * returns Unit.
     */
    static final class ApiModuleDefinition extends Lambda implements Function1 {
        public static final ApiModuleDefinition INSTANCE = new ApiModuleDefinition();

        ApiModuleDefinition() {
            // The value 1 is the lambda's arity, matching the single Module argument.
            super(1);
        }
        public final void configure(@NotNull Module receiver) {
            Intrinsics.checkNotNullParameter(receiver, "$receiver");

            TitleLevelReportingFactory factory = TitleLevelReportingFactory.INSTANCE;
            // Both flags are false: the single is not created eagerly at start and does not
            // override another definition.
            Options scope = receiver.makeOptions(false, false);
            Definitions kind = Definitions.INSTANCE;
            // The module's root scope is passed into the definition as its scope qualifier.
            Qualifier qualifier = receiver.getRootScope();
            List parameters = kotlin.collections.CollectionsKt.emptyList();
            // The kind is Kind.Single, so the factory runs once and every later lookup returns that
            // same instance.
            BeanDefinition definition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(TitleLevelReportingApiManager.class), null, factory, Kind.Single, parameters, scope, new Properties(new ConcurrentHashMap<>()));

            // Only after this call does the module hold the manager definition.
            ModuleKt.addDefinition(receiver.getDefinitions(), definition);
        }

        @Override
        public Object invoke(Object module) {
            configure((Module) module);
            return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Arity-2 factory matching the Scope receiver and DefinitionParameters; both are checked for
     * null and otherwise unused, and each invoke builds a new manager, which the Single kind
     * limits to one call.
     */
    static final class TitleLevelReportingFactory extends Lambda<TitleLevelReportingApiManager> implements Function2<Scope, DefinitionParameters, TitleLevelReportingApiManager> {
        public static final TitleLevelReportingFactory INSTANCE = new TitleLevelReportingFactory();

        TitleLevelReportingFactory() {
            super(2);
        }

        @Override
        @NotNull
        public final TitleLevelReportingApiManager invoke(@NotNull Scope receiver, @NotNull DefinitionParameters it) {
            Intrinsics.checkNotNullParameter(receiver, "$receiver");
            Intrinsics.checkNotNullParameter(it, "it");
            return new TitleLevelReportingApiManager();
        }
    }
}
