package com.drabelix.dal.model.menu;

public class ApiMenuModel {
}
