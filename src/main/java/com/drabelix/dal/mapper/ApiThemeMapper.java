package com.drabelix.dal.mapper;

public class ApiThemeMapper {
}
