-- Sequences of the web security filter (sequence/dual dialect), run by RequestTools.init before sf.sql.
create sequence if not exists seq_qic701 as numeric(19) start with 1;
create sequence if not exists seq_qic711 as numeric(19) start with 1;
create sequence if not exists seq_qic721 as numeric(19) start with 1;
create sequence if not exists seq_qic744 as numeric(19) start with 1;
create sequence if not exists seq_gjbh as numeric(19) start with 1;
create sequence if not exists seq_gjxh as numeric(19) start with 1;
