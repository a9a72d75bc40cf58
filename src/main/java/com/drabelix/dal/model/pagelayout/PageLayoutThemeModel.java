package com.drabelix.dal.model.pagelayout;

public class PageLayoutThemeModel {
}
