package com.drabelix.dal.model.search;

public class ApiSearchSuggestion {
}
