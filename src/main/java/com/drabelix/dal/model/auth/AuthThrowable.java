package com.drabelix.dal.model.auth;

public class AuthThrowable {
}
