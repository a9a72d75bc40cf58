package com.drabelix.dal.model.theme.styling;

public class StylingNavigation {
}
