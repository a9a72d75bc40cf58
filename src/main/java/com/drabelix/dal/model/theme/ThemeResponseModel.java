package com.drabelix.dal.model.theme;

public class ThemeResponseModel {
}
