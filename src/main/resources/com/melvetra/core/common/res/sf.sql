-- Tables of the web security filter (sequence/dual dialect), run by RequestTools.init.
-- qi72 functions (actions), qi70 pages, qi71 fields, qi78 function links
create table if not exists qi72 (
  qic721 numeric(19) not null primary key,
  qic722 varchar(500),
  qic723 varchar(1000),
  qic724 numeric(19),
  qic715 varchar(2) default '0',
  qic726 numeric(19) default 0
);
create table if not exists qi70 (
  qic701 numeric(19) not null primary key,
  qic702 varchar(1000),
  qic703 varchar(500),
  qic715 varchar(2) default '0',
  qic721 numeric(19),
  qic724 numeric(19),
  qic726 numeric(19) default 0
);
create table if not exists qi71 (
  qic711 numeric(19) not null primary key,
  qic701 numeric(19),
  qic710 varchar(500),
  qic712 varchar(200),
  qic713 varchar(200),
  qic714 varchar(2),
  qic715 varchar(2) default '0',
  qic716 varchar(200),
  qic717 varchar(200),
  qic718 varchar(200),
  qic719 varchar(4000),
  qic720 varchar(1000),
  qic722 varchar(500),
  qic724 numeric(19),
  qic790 numeric(19)
);
create table if not exists qi78 (
  qic721 numeric(19) not null,
  qic781 numeric(19) not null
);
-- qi73 learned paths and referers, qi73_1 path/referer pairs (MD5 keys), qi75 browsers
create table if not exists qi73 (
  qic800 varchar(64) not null primary key,
  qic731 varchar(2000),
  qic732 varchar(500),
  qic724 numeric(19)
);
create table if not exists qi73_1 (
  qic800 varchar(64) not null,
  qic801 varchar(64) not null
);
create table if not exists qi75 (
  qic751 varchar(64) not null primary key,
  qic752 varchar(200),
  qic753 varchar(200),
  qic754 varchar(200),
  qic755 varchar(200),
  qic756 varchar(2000)
);
-- qi76 settings kept in the database: key (Class.field), value, version (ms)
create table if not exists qi76 (
  qic761 varchar(500) not null primary key,
  qic764 varchar(4000),
  qic766 numeric(19)
);
-- qi77 log of security events: message, level (e/w/n), source plug-in, user, org, time
create table if not exists qi77 (
  qic744 numeric(19) default seq_qic744.nextval not null primary key,
  qic743 varchar(4000),
  qic774 varchar(2),
  qic777 varchar(200),
  aae011 varchar(200),
  yab003 varchar(200),
  aae036 timestamp
);
-- qi82 parsed files kept between starts
create table if not exists qi82 (
  qic821 varchar(500) not null primary key,
  qic822 clob
);
-- ad52 menu code table of the host (path yae103, description yae051)
create table if not exists ad52 (
  yae103 varchar(1000),
  yae051 varchar(500)
);
-- gjpz alarm rules, gjinfo raised alarms
create table if not exists gjpz (
  gjbh numeric(19) not null primary key,
  gjmc varchar(200),
  gjlx varchar(2),
  gjxx numeric(10) default 0,
  gjsx numeric(10) default 999999,
  cjzq numeric(10) default 1,
  mccjsj date
);
create table if not exists gjinfo (
  gjxh numeric(19) not null primary key,
  gjbh numeric(19),
  gjlx varchar(2),
  ljcs numeric(10),
  kssj date,
  jssj date,
  ydbz varchar(2) default '0'
);
