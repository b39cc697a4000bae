package app.calveren;

import com.torronor.majica.features.integrate.majica.card.MajicaCalveRenFragment;

// Hilt Android dependency injection
public interface CardAuthInjector { void inject(MajicaCalveRenFragment fragment); }
